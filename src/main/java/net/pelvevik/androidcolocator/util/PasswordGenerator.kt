package net.pelvevik.androidcolocator.util

import net.pelvevik.androidcolocator.collections.ListUtils
import java.security.SecureRandom

class PasswordGenerator {

    private val upperCaseLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val lowerCaseLetters = "abcdefghijklmnopqrstuvwxyz"
    private val specialChars = "!*@%#^"
    private val digits = "1234567890"
    /**
     * The middle characters are drawn from a pool built from all four sets.
     */
    private val characters: List<Char> = ListUtils.arrange((upperCaseLetters + lowerCaseLetters + specialChars + digits).toList())

    /**
     * Generate a password with a length passed as parameter
     * @param length password length, the length must be at least 12
     * @return a new password
     */
    fun generatePassword(length: Int): String {
        val generator = SecureRandom.getInstance("SHA1PRNG")

        // add one upper case character
        val upperChar = upperCaseLetters[generator.nextInt(upperCaseLetters.length)]

        // add one special character
        val specialChar = specialChars[generator.nextInt(specialChars.length)]

        // Lengths under 12 are rejected, but only after the two fixed characters have been drawn.
        if (length < 12)
            throw Exception("Password isn't long enough.")

        val stringBuilder = StringBuilder()
        // Fills length - 2 positions so the result is exactly length long. For 12 that is one
        // special character, 10 pool characters and one upper-case character. Only the first and
        // last positions have a guaranteed class, so digits or lower case may be absent.
        for (i in 0 until length - 2) {
            stringBuilder.append(characters[generator.nextInt(characters.size)])
        }

        return specialChar.toString() + stringBuilder.toString() + upperChar
    }
}
