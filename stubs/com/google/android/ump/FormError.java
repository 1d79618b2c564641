// Stand-in for Google's UMP consent SDK (not served here).
package com.google.android.ump;

public class FormError {
}
