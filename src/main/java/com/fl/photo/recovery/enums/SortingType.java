/*
 * Names four orderings, two by age and two by size, each in opposite directions.
 */
package com.fl.photo.recovery.enums;

public enum SortingType {
    NEW_TO_OLD,
    OLD_TO_NEW,
    SIZE_SMALL_TO_BIG,
    SIZE_BIG_TO_SMALL
}
