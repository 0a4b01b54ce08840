/*
 * Three cell sizes that the padding and typography helpers switch on.
 */
package com.vellavik.common.compose

enum class CellSize {
    Cell40,
    Cell65,
    Cell80
}
