package com.vellavik.multiplatform.service.ecommerce

/**
 * Message reads "<fieldName> in <scope> can not be null".
 */
class MissingFieldException(scope: String, fieldName: String) :
  IllegalArgumentException("$fieldName in $scope can not be null")
