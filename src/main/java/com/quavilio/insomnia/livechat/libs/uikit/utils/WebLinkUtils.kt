/*
 * Finds web addresses with Android's WEB_URL pattern and trims trailing punctuation from each
 * match. buildUrlAnnotatedString copies the message into an AnnotatedString, wrapping each link in
 * a "URL" annotation that holds the link text, plus a semibold style. getFirstUrl returns only the
 * first link, after normalizeUrl adds a scheme and canonicalizes it through java.net.URI.
 */
package com.quavilio.insomnia.livechat.libs.uikit.utils

import android.util.Patterns
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException

/**
 * Build an [AnnotatedString] which marks any inline hyperlinks with a "URL" annotation and a link style, while
 * retaining all other parts of the original [String].
 * @param [message] The original message.
 * @param [hyperLinkTextColor] Hyperlink text color.
 */
fun buildUrlAnnotatedString(
  message: String,
  hyperLinkTextColor: Color?,
): AnnotatedString = buildAnnotatedString {
  val matcher = Patterns.WEB_URL.matcher(message)
  // index marks how far the message has been copied, so plain text between links is appended
  // unchanged.
  var index = 0
  while (matcher.find()) {
    matcher.apply {
      val startIndex = start()
      // Trimming keeps trailing punctuation that the pattern matched, such as a closing bracket or
      // period, out of the link text and its annotation.
      var actualEndIndex = end()
      // Step back from the end if the last characters are punctuation
      while (
        actualEndIndex > startIndex &&
        listOf('.', ',', '!', '?', ':', ';', ')', ']', '}').contains(message[actualEndIndex - 1])
      ) {
        actualEndIndex--
      }
      if (index < startIndex) {
        append(message.substring(index, startIndex))
      }
      val url = message.substring(startIndex, actualEndIndex)
      pushStringAnnotation(
        tag = "URL",
        annotation = url,
      )
      // A null color falls back to Color.Unspecified, which leaves the color to the surrounding
      // text style. The style is popped before the annotation, so both close right after the URL.
      val styleIndex = pushStyle(
        SpanStyle(
          color = hyperLinkTextColor ?: Color.Unspecified,
          fontWeight = FontWeight.SemiBold
        )
      )
      try {
        append(url)
      } finally {
        pop(styleIndex)
      }
      pop()
      // Resuming at the trimmed end makes the stripped punctuation part of the next plain segment.
      index = actualEndIndex
    }
  }
  if (index < message.length) {
    append(message.substring(index))
  }
}

/**
 * Get the first URL found in a message, normalized.
 */
fun getFirstUrl(message: String): String? {
  val matcher = Patterns.WEB_URL.matcher(message)
  return if (matcher.find()) {
    val startIndex = matcher.start()
    var adjustedEndIndex = matcher.end()

    // Step back from the end if the last characters are punctuation
    while (
      adjustedEndIndex > startIndex &&
      listOf('.', ',', '!', '?', ':', ';', ')', ']', '}').contains(message[adjustedEndIndex - 1])
    ) {
      adjustedEndIndex--
    }

    val matchedUrl = message.substring(startIndex, adjustedEndIndex)
    try {
      normalizeUrl(matchedUrl)
    } catch (e: URISyntaxException) {
      null
    } catch (e: MalformedURLException) {
      null
    }
  } else {
    null
  }
}

fun normalizeUrl(input: String): String {
  val trimmed = input.trim()
  val urlWithScheme = if (
    !trimmed.startsWith("http://") &&
    !trimmed.startsWith("https://")
  ) "https://$trimmed" else trimmed

  val uri = URI(urlWithScheme).normalize()

  val normalizedHost = uri.host?.lowercase() ?: ""

  return URI(
    uri.scheme?.lowercase(),
    uri.userInfo,
    normalizedHost,
    uri.port.takeIf { it != -1 } ?: uri.port,
    uri.path.takeIf { it.isNotEmpty() } ?: "/",
    uri.query,
    uri.fragment
  ).toURL().toString()
}
