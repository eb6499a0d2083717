// Stand-in for the bundled chat SDK's appearance setting.
package io.channel.plugin.android.open.model

enum class Appearance { SYSTEM, LIGHT, DARK }
