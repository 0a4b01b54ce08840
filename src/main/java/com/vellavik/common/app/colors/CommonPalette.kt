/*
 * Defines a fixed set of Compose colors as ARGB constants, grouped into green, blue, system and
 * state shades. Each instance builds its own Color values and holds no mutable state.
 */
package com.vellavik.common.app.colors

import androidx.compose.ui.graphics.Color

/**
 * This is a plain class rather than an object, so the composition local default and any other
 * caller each create a separate instance with equal values.
 */
class CommonPalette{

    // vellavik green shades
    val vellavikGreen100 = Color(0xFFBEE0BB)
    val vellavikGreen200 = Color(0xFF46B82E)
    val vellavikGreen300 = Color(0xFF266419)

    // vellavik blue shades
    val vellavikBlue100 = Color(0xFFE9EDF1)
    val vellavikBlue200 = Color(0xFFD1DAE0)
    val vellavikBlue300 = Color(0xFF7B909D)
    val vellavikBlue400 = Color(0xFF445667)
    val vellavikBlue500 = Color(0xFF263240)
    val vellavikBlue600 = Color(0xFF191E2B)
    val vellavikBlue700 = Color(0xFF111622)

    // system colors
    val systemWhite100 = Color(0xFFFFFFFF)
    val systemRed100 = Color(0xFFFBDFDF)
    val systemRed200 = Color(0xFFCD272D)
    val systemRed300 = Color(0xFF96080D)
    /**
     * This is an alias rather than its own constant, so it always matches systemRed200 and changes
     * with it.
     */
    val termsAndPolicyError = systemRed200
    val systemYellow100 = Color(0xFFFFEABE)
    val systemYellow200 = Color(0xFFFFCE00)
    val systemYellow300 = Color(0xFF5C4B00)
    val systemBlue100 = Color(0xFFC9D3F4)
    val systemBlue200 = Color(0xFF1F6CE3)
    val systemBlue300 = Color(0xFF13438E)

    // state variation
    val stateGreen100 = Color(0xFF62C34D)
    val stateBlueShade700 = Color(0xFF3C404B)
    val stateBlueShade200 = Color(0xFFD5DBDF)
    val transparent = Color(0x00000000)
    /**
     * Alpha byte 0x80 is 128 of 255, so this is vellavikBlue700 at about 50 percent opacity.
     */
    val transparentBlueShade700 = Color(0x80111622)

}
