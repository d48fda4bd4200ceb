/*
 * Fixed button lists for the UI. Servo labels come from string resources and offsetValue labels
 * are literals; each entry carries a bleData code and a style.
 */
package com.bridelia.caringforemo.bean.button

import com.bridelia.caringforemo.MyAPP
import com.bridelia.caringforemo.R

/**
 * All properties initialize together on first access of this object, so MyAPP.context must already
 * be set even when only offsetValue is read. Labels resolve once, so later locale changes are not
 * picked up.
 */
object ButtonListBean {
    /**
     * All five entries share bleData 19, so they differ only by label and style.
     */
    val servo =
        listOf(
            ButtonBean(MyAPP.context.getString(R.string.go_to_test), 19, ButtonStyle.success),
            ButtonBean(MyAPP.context.getString(R.string.display), 19, ButtonStyle.primary),
            ButtonBean(MyAPP.context.getString(R.string.set), 19, ButtonStyle.primary),
            ButtonBean(MyAPP.context.getString(R.string.exit_test), 19, ButtonStyle.danger),
            ButtonBean(MyAPP.context.getString(R.string.off_test), 19, ButtonStyle.danger),
        )

    /**
     * These labels are fixed literals, not string resources.
     */
    val offsetValue = listOf(
        ButtonBean("进入调试模式", 0x04, ButtonStyle.success),
        ButtonBean("退出设置", 0x09, ButtonStyle.danger),
        ButtonBean("复位", 0xb, ButtonStyle.success),
        ButtonBean("关机", 0xa, ButtonStyle.danger),
        ButtonBean("双脚卸载", 0x32, ButtonStyle.primary),
        ButtonBean("双脚确定偏移值", 0x33, ButtonStyle.primary),
        ButtonBean("双腿卸载", 0x34, ButtonStyle.primary),
        ButtonBean("双腿确定偏移值", 0x35, ButtonStyle.primary),
        ButtonBean("高抬腿走", 0x07, ButtonStyle.primary),
        ButtonBean("悬崖后退", 0x26, ButtonStyle.primary),
        ButtonBean("快走600", 0xc, ButtonStyle.primary),
        ButtonBean("双脚外翻", 0x27, ButtonStyle.primary),
        ButtonBean("正常走800", 0x3c, ButtonStyle.primary),
        ButtonBean("舞蹈测试", 0xd, ButtonStyle.primary),
        ButtonBean("左转", 0xe, ButtonStyle.primary),
        ButtonBean("右转", 0xf, ButtonStyle.primary),
        )

}
