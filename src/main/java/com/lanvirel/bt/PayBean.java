/*
 * Payment request parsed from the game's JSON by onGamePay, which reads all four fields.
 */
package com.lanvirel.bt;

import java.io.Serializable;

public class PayBean implements Serializable {
    private static final long serialVersionUID = -8034799201394328120L;
    public int unitPrice;
    public int count;
    public String itemName;
    public String callBackInfo;
}
