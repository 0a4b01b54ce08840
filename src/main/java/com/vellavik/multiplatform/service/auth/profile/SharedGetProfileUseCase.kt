package com.vellavik.multiplatform.service.auth.profile

/**
 * Public class that forwards every GetProfileUseCase call to a DefaultGetProfileUseCase created at
 * construction.
 */
class SharedGetProfileUseCase : GetProfileUseCase by DefaultGetProfileUseCase()
