/*
 * Lays out PASSCODE_LENGTH numeric fields side by side at equal widths, each holding at most one
 * character, and treats their text joined in order as the passcode. A watcher on each field moves
 * focus to the next field once it holds a character; for the last field getOrNull finds no next
 * field, so focus stays where it is. isEmpty is true only when every field is empty. showPasscode
 * drops the password variation so the digits appear in plain view.
 */
package org.dorvaren.devcheck.utils.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText

/**
 * The passcode input: one digit field per passcode digit; typing a digit moves on to the next field.
 */
class PasscodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val digits = List(PASSCODE_LENGTH) { TextInputEditText(context) }

    init {
        orientation = HORIZONTAL
        digits.forEachIndexed { index, digit ->
            digit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            digit.filters = arrayOf(InputFilter.LengthFilter(1))
            digit.gravity = Gravity.CENTER
            digit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A field that is emptied, as after a delete, moves focus nowhere.
                    if (!s.isNullOrEmpty()) digits.getOrNull(index + 1)?.requestFocus()
                }
            })
            addView(digit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun getPasscode(): String = digits.joinToString("") { it.text?.toString() ?: "" }

    fun isEmpty(): Boolean = getPasscode().isEmpty()

    fun clearTextInputEditTexts() {
        digits.forEach { it.text?.clear() }
    }

    fun showPasscode() {
        digits.forEach { it.inputType = InputType.TYPE_CLASS_NUMBER }
    }

    companion object {
        const val PASSCODE_LENGTH = 4
    }
}
