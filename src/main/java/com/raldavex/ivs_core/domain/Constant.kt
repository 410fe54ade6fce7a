/*
 * Groups string constants in nested classes, each inside a companion object, so callers read them
 * as Constant.Indicator.allergiesCode and so on without making an instance. Indicator holds a key
 * and three codes, and each code has its own nested class that lists column names. QuestionAdapter
 * lists question type names, comparison operator symbols and image names. Every value is declared
 * var, so any code can reassign it, and all readers then see the new value through the shared
 * companion.
 */
package com.raldavex.ivs_core.domain

class Constant {
    companion object {
        var goToIndicatorsTarget = "goToIndicators"
    }

    class Indicator {
        companion object {
            var indicatorCodeKey = "indicator_code"
            var allergiesCode = "ALERGIA"
            var personalCode = "ANTPERS"
            var familyCode = "ANTFAMI"
        }

        class Allergies {
            companion object {
                var allergyNameColumn = "ALE_NOMBRE"
                var allergyTypeColumn = "ALE_TIPO"
                var allergyManifestationColumn = "ALE_1MANIF"
            }
        }

        class PersonalHistory {
            companion object {
                var antecedentNameColumn = "AP_FANT"
                var antecedentIllnessColumn = "AP_ENF"
                var antecedentSurgeryColumn = "AP_OPER"
                var antecedentDescriptionColumn = "AP_DESCRIP"
            }
        }

        class FamilyHistory {
            companion object {
                var relationshipColumn = "AF_RELAC"
                var familyNameColumn = "AF_NOMFAM"
                var familyAffectionColumn = "AF_AFECCI"
            }
        }
    }
    class QuestionAdapter {
        companion object {
            var radioType = "Radio"
            var textType = "Texto"
            var decimalNumberType = "NumDec"
            var integerNumberType = "NumInt"
            var timeType = "Time"
            var sliderType = "Slider"
            var dateType = "Date3"
            var durationType = "Duracion"
            var dropdownChoiceType = "DDLChoActi"
        }

        class Condition {
            companion object {
                /**
                 * Match these against whole strings only: greaterOperator is a prefix of
                 * greaterOrEqualOperator, and lessOperator is a prefix of both lessOrEqualOperator
                 * and notEqualOperator, so a startsWith check on "<" also hits "<=" and "<>".
                 */
                var notEqualOperator = "<>"
                var equalOperator = "="
                var greaterOperator = ">"
                var lessOperator = "<"
                var greaterOrEqualOperator = ">="
                var lessOrEqualOperator = "<="
            }
        }

        class Image {
            companion object {
                var dietap01Image = "DIETAP_01"
                var dietap02Image = "DIETAP_02"
                var dietap03Image = "DIETAP_03"
                var dietap04Image = "DIETAP_04"
                var dietap05Image = "DIETAP_05"
                var dietap06Image = "DIETAP_06"
            }
        }
    }
}
