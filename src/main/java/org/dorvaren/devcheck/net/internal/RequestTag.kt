/*
 * Per-request host override; null lets RewriteInterceptor choose by training mode.
 */
package org.dorvaren.devcheck.net.internal

data class RequestTag(
        var rewriteHost: String? = null
)
