/*
 * Block carrying a payment URL and a header map for a payment template, typed with the fixed code
 * 23. Both values may be given directly or through the Builder, whose setters take non-null values
 * while build passes along null for any setter never called.
 */
package pl.lordator.android.lib.article.presentation.model.block

data class PaymentBlockModel(
    /**
     * The payment URL.
     */
    var paymentUrl: String? = null,
    /**
     * Headers for the payment template.
     */
    var templateHeaders: Map<String, String>? = null
) : BlockModel() {

    override val type: Int = 23

    /**
     * Builder for [PaymentBlockModel].
     */
    class Builder {
        private var paymentUrl: String? = null
        private var templateHeaders: Map<String, String>? = null

        fun paymentUrl(paymentUrl: String): Builder {
            this.paymentUrl = paymentUrl
            return this
        }

        fun templateHeaders(templateHeaders: Map<String, String>): Builder {
            this.templateHeaders = templateHeaders
            return this
        }

        fun build() = PaymentBlockModel(paymentUrl, templateHeaders)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
