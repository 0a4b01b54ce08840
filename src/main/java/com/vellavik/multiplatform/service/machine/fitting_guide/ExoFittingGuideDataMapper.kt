/*
 * Turns stored text codes back into Gender, BodyType and HeightUnit constants by matching each
 * constant's own code string. This reverses how ExoFittingGuideDataRequest turns those constants
 * into text.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

class ExoFittingGuideDataMapper {
    companion object {
        fun getGender(genderString: String?): Gender? {
            // Case is ignored, so "MALE" and "male" match alike. The first constant in declaration
            // order wins, and an unmatched string gives null.
            return Gender.entries.firstOrNull {
                it.type.equals(genderString, ignoreCase = true)
            }
        }

        fun getBodyType(bodyTypeString: String?): BodyType? {
            return BodyType.entries.firstOrNull {
                it.type.equals(bodyTypeString, ignoreCase = true)
            }
        }

        fun getHeightUnit(heightUnitString: String?): HeightUnit? {
            return HeightUnit.entries.firstOrNull {
                it.unit.equals(heightUnitString, ignoreCase = true)
            }
        }
    }
}
