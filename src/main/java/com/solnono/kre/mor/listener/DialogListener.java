package com.solnono.kre.mor.listener;

/**
 * Confirm callbacks a dialog makes: either a plain confirm or a confirm carrying the chosen
 * position.
 */
public interface DialogListener {
    void onSureClickListener();

    void onSureClickListener(int position);
}
