package io.channel.libs.stackexpandableview
