/*
 * Refuses keystrokes in an amount field that would add illegal characters, a second decimal point,
 * more than two decimals, a digit after a lone leading zero, or a value above Integer.MAX_VALUE. A
 * point typed into an empty field becomes "0." instead.
 */
package com.torlemex.daigou.app.recharge;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//钱输入过滤
public class PriceInputFilter implements InputFilter {

  private static final String DECIMAL_POINT = ".";
  private static final String ZERO = "0";

  private static final int MAX_VALUE = Integer.MAX_VALUE;
  private static final int MAX_DECIMAL_DIGITS = 2;

  // 输入格式正则表达式
  Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

  @Override
  public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest,
                             int destStart, int destEnd) {

    String sourceText = source.toString();
    String destText = dest.toString();

    // Deletions arrive as an empty source; returning empty lets them go through.
    if (TextUtils.isEmpty(sourceText)) {
      return "";
    }

    Matcher matcher = mPattern.matcher(source);

    if (destText.contains(DECIMAL_POINT)) { // 已经有小数点
      // 非法字符
      if (!matcher.matches()) {
        return "";
      } else {
        // 重复输入点号
        if (DECIMAL_POINT.equals(source.toString())) {
          return "";
        }
        // 限制小数点后位数
        int decimalPointIndex = destText.indexOf(DECIMAL_POINT);
        // destEnd is the edit position. With dest "12.34" and the cursor at the end, 5 - 2 = 3 >
        // 2, so the digit is refused. With "12.3", 4 - 2 = 2, so it is allowed. Typing before the
        // point gives a negative gap.
        if (destEnd - decimalPointIndex > MAX_DECIMAL_DIGITS) {
          return dest.subSequence(destStart, destEnd);
        }

      }
    } else { // 无小数点
      // 非法字符
      if (!matcher.matches()) {
        return "";
      } else {
        // 本来是空输入框，点号开始，自动补0点
        if (DECIMAL_POINT.equals(source.toString()) && TextUtils.isEmpty(destText)) {
          return "0" + DECIMAL_POINT;
        } else {
          // When dest is exactly "0", anything but a point is dropped, so "05" cannot form.
          if (!DECIMAL_POINT.equals(source.toString()) && ZERO.equals(destText)) {
            return "";
          }
        }
      }
    }

    // 输入值超过最大值时保持原内容
    String enterValue = destText + sourceText;
    double enterNumber;
    try {
      // Text that Double.parseDouble rejects, such as pasted text with two points, keeps the old
      // content.
      enterNumber = Double.parseDouble(enterValue);
    } catch (NumberFormatException e) {
      return dest.subSequence(destStart, destEnd);
    }
    if (enterNumber > MAX_VALUE) {
      return dest.subSequence(destStart, destEnd);
    }

    // The typed source replaces the dest range from destStart to destEnd.
    return sourceText;
  }


}
