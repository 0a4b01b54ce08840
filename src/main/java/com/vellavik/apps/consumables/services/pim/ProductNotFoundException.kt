/*
 * Signals a failed product lookup, naming the query in the message when one is given.
 */
package com.vellavik.apps.consumables.services.pim

import java.util.NoSuchElementException

class ProductNotFoundException(query: String? = null) :
    NoSuchElementException("No Product found${if (query != null) " for $query" else ""}!")
