package com.vellavik.multiplatform.service.ecommerce

/**
 * Message reads "<fieldName> in <group> can not be null".
 */
class MissingFieldException(group: String, fieldName: String) :
  IllegalArgumentException("$fieldName in $group can not be null")
