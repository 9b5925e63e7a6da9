package com.bravovik.util;

public class UnicodeUtil {
	
	public static String convertUnicode (String in) {
        int len = in.length();
        StringBuffer out = new StringBuffer(len);
        int i = 0;
        while (i < len) {
            char aChar = in.charAt(i++);

            // A backslash that is the last character is kept as is, because no escape letter
            // follows it.
            if (aChar != '\\' || i == len) {
                out.append(aChar);
                continue;
            }

            aChar = in.charAt(i++);
            if (aChar == 'u') {
                int value = 0;
                if (i + 4 > len) {
                    throw new IllegalArgumentException(
                            "Malformed   \\uxxxx   encoding.");
                }

                for (int k = 0; k < 4; ++k) {
                    aChar = in.charAt(i++);
                    switch (aChar) {
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        value = (value << 4) + aChar - '0';
                        break;
                    case 'a':
                    case 'b':
                    case 'c':
                    case 'd':
                    case 'e':
                    case 'f':
                        value = (value << 4) + 10 + aChar - 'a';
                        break;
                    case 'A':
                    case 'B':
                    case 'C':
                    case 'D':
                    case 'E':
                    case 'F':
                        value = (value << 4) + 10 + aChar - 'A';
                        break;
                    // Any non-hex character among the four throws, so a partial value is never
                    // appended.
                    default:
                        throw new IllegalArgumentException(
                                "Malformed   \\uxxxx   encoding.");
                    }
                }
                // Four hex digits give at most 16 bits, so the cast to char loses nothing.
                out.append((char) value);
            } else {
                if (aChar == 't') {
                    aChar = '\t';
                } else if (aChar == 'r') {
                    aChar = '\r';
                } else if (aChar == 'n') {
                    aChar = '\n';
                } else if (aChar == 'f') {
                    aChar = '\f';
                }
                // Any other escaped character is appended without its backslash, so two
                // backslashes become one and \q becomes q.
                out.append(aChar);
            }
        }
        return out.toString();
    }

}
