/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.veldatro.warmup.ui.dialog;

class PlaceholderHolder {}
