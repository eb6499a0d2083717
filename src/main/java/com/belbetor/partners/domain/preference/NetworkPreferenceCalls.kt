package com.belbetor.partners.domain.preference

// The callers' function forms of the martId and isDadaExpress properties (member functions would
// clash with the property accessors).
fun NetworkPreference.getMartId(): Int = martId

fun NetworkPreference.setDadaExpress(enable: Boolean) {
    isDadaExpress = enable
}
