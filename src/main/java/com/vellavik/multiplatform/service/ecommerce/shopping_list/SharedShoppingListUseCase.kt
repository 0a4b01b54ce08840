/*
 * Exposes one shared shopping list use case, delegating to a DefaultShoppingListUseCase built with
 * its default API.
 */
package com.vellavik.multiplatform.service.ecommerce.shopping_list

object SharedShoppingListUseCase :
    ShoppingListUseCase by DefaultShoppingListUseCase()
