package com.bridelia.caringforemo.utils.ble

/**
 * Combines a little-endian length: the receiver is the low byte and the argument is the high byte.
 * For example, 0x2C with 0x01 gives 44 + 256 = 300.
 */
fun UByte.hexTotal(lowUByte: UByte):Int{

    return this.toInt()+lowUByte.toInt()*256

}
