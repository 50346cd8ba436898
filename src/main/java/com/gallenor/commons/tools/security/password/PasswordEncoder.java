package com.gallenor.commons.tools.security.password;

/**
 * Implementations must let matches accept any value that encode produced for the same raw
 * password.
 */
public interface PasswordEncoder {
    /**
     * Encode the raw password.
     */
    String encode(CharSequence rawPassword);

    /**
     * Verify the encoded password obtained from storage matches the submitted raw password after it is also encoded.
     * Returns true if the passwords match, false if they do not.
     */
    boolean matches(CharSequence rawPassword, String encodedPassword);
}
