/*
 * Mutable flag holder, one per dot; the flag starts false and there is no other state.
 */
package com.torritor.glorder.entity;

/**
 * One dot of the code input: select is true once its digit is typed.
 */
public class DotData {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
