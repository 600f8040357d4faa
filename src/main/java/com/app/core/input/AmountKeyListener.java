package com.app.core.input;

import com.input.text.keys.NumericKeyListener;

/**
 * Accepts an amount: digits only.
 */
public class AmountKeyListener extends NumericKeyListener {
}
