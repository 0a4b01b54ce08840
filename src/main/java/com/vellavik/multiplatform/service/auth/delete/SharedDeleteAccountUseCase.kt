/*
 * Provides account deletion by forwarding every call to a new DefaultDeleteAccountUseCase that
 * uses its default API client.
 */
package com.vellavik.multiplatform.service.auth.delete

class SharedDeleteAccountUseCase : DeleteAccountUseCase by DefaultDeleteAccountUseCase()
