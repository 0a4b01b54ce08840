package com.vellavik.multiplatform.service.ecommerce

/**
 * initialize or initializeForGuest should run once login state is known, before loadCart.
 */
interface EcommerceUseCase {
  /**
   * Initialize ecommerce.
   *
   * It should be called as soon as user login state is known.
   * It will take care of any migration if user got a new account.
   * (login or signup from guest)
   *
   * @param withMigration whether a migration should be performed.
   */
  @Throws(Exception::class)
  suspend fun initialize(withMigration: Boolean)

  /**
   * Initialize ecommerce for guest mode.
   *
   * It should be called in case user is in not logged in state.
   */
  @Throws(Exception::class)
  suspend fun initializeForGuest()

  /**
   * Load cart to have it prefetch and up to date.
   */
  @Throws(Exception::class)
  suspend fun loadCart()

  /**
   * Clear all data.
   */
  @Throws(Exception::class)
  suspend fun clear()
}
