/*
 * Declares an empty public class with no fields or methods.
 */
package com.fl.photo.recovery.custom;

public class test {
}
