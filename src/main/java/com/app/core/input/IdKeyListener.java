package com.app.core.input;

import com.toolkit.ui.input.AccountKeyListener;

/**
 * Accepts an account id: letters, digits and the underscore.
 */
public class IdKeyListener extends AccountKeyListener {
}
