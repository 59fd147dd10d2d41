/*
 * Checks text input views against lists of rules. A builder wraps an EditText or TextInputLayout
 * in a field, and the caller registers that field with add. Validating a field returns its failing
 * rules and shows a message from a rule's LiveData as the view's error. Validator.validate folds
 * all registered fields into one pass/fail result.
 */
package org.dorvaren.devcheck.utils.validator

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout

class Validator(private val lifecycleOwner: LifecycleOwner) {
    private val fields = mutableListOf<Field>()

    /**
     * The builder does not register the field: the result of build() must be passed to add, or
     * validate() will never see it.
     */
    fun newFieldBuilder(view: View) = Field.Builder(this, view)

    fun add(field: Field) {
        fields.add(field)
    }

    /**
     * Stops at the first field with a failing rule, so later fields are not checked and their
     * errors are not updated in that call. Returns true when no fields were added.
     */
    fun validate(): Boolean = fields.all { it.validate().isEmpty() }

    abstract class Field(private val rules: List<Rule>) {
        class Builder(private val validator: Validator, private val view: View) {
            private val rules = mutableListOf<Rule>()
            /**
             * Read only while build() constructs the field, so it must be set before that call.
             * When true, text-change and focus listeners are attached that revalidate the field.
             */
            var watch = false

            fun addRule(rule: Rule) {
                rules.add(rule)
            }

            fun build(): Field =
                when (view) {
                    is TextInputLayout -> TextInputLayoutField(rules, validator, view, watch)
                    is EditText -> EditTextField(rules, validator, view, watch)
                    else -> throw UnsupportedOperationException()
                }
        }

        open fun validate(): List<Rule> = validate(getText())

        protected abstract fun getText(): String

        /**
         * Returns the rules that reject the text, in the order they were added. An empty list
         * means the field is valid.
         */
        private fun validate(text: String) = rules.filter { !it.validate(text) }
    }

    private class EditTextField(rules: List<Rule>, val validator: Validator, val view: EditText, watch: Boolean) : Field(rules) {
        init {
            if (watch) {
                view.addTextChangedListener(FieldTextWatcher(this))
                view.onFocusChangeListener = FieldFocusChangedListener(this)
            }
        }

        override fun getText() = view.text.toString()

        override fun validate(): List<Rule> {
            val result = super.validate()
            // The old message is cleared first, so a field that is now valid loses its error even
            // when no rule supplies a message.
            view.error = null
            // Only the first failing rule that has a LiveData is shown. Failing rules without one
            // still count in the result but display nothing.
            val liveData = result.find { it.liveData != null }?.liveData

            if (liveData != null) {
                val observer = object : Observer<String> {
                    override fun onChanged(t: String?) {
                        if (t != null) {
                            // Removing itself after the first non-null message keeps repeated
                            // validate calls from piling up observers. Until that message arrives,
                            // the observer stays registered for the owner's lifecycle.
                            liveData.removeObserver(this)
                            view.error = t
                        }
                    }
                }

                liveData.observe(validator.lifecycleOwner, observer)
            }

            return result
        }
    }

    private class TextInputLayoutField(rules: List<Rule>, val validator: Validator, val view: TextInputLayout, watch: Boolean) : Field(rules) {
        init {
            if (watch) {
                view.editText?.addTextChangedListener(FieldTextWatcher(this))
                view.editText?.onFocusChangeListener = FieldFocusChangedListener(this)
            }
        }

        override fun getText() = view.editText?.text.toString()

        override fun validate(): List<Rule> {
            val result = super.validate()
            view.error = null
            val liveData = result.find { it.liveData != null }?.liveData

            if (liveData != null) {
                val observer = object : Observer<String> {
                    override fun onChanged(t: String?) {
                        if (t != null) {
                            liveData.removeObserver(this)
                            view.error = t
                        }
                    }
                }

                liveData.observe(validator.lifecycleOwner, observer)
            }

            return result
        }
    }

    abstract class Rule(val liveData: LiveData<String>?) {
        abstract fun validate(text: String?): Boolean
    }

    class RequiredRule(liveData: LiveData<String>) : Rule(liveData) {
        /**
         * For example, null and "" fail, while " " passes because only emptiness is checked.
         */
        override fun validate(text: String?) = text?.isNotEmpty() == true
    }

    private class FieldTextWatcher(val field: Field) : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        /**
         * Revalidates on every keystroke. The other two callbacks do nothing.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            field.validate()
        }
    }

    private class FieldFocusChangedListener(val field: Field) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Validates only when the field loses focus, not when it gains it.
            if (!hasFocus) {
                field.validate()
            }
        }
    }
}
