/*
 * Static front for one SLF4J logger whose name comes from decode at class load; every info
 * overload hands the message and arguments unchanged to that logger's info call at INFO level.
 */
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Log {

    // Klasa loggera obsługująca wiadomości

    private static final Logger log = LoggerFactory.getLogger(decode(""));

    // Odkodowanie napisu kluczem XOR klasy
    private static String decode(final String s) {
        // Same position-cycled XOR as App.decode but with its own five keys, so index 3 is XORed
        // with 123.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 123;
                    break;
                default:
                    key = 112;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static void info(final String msg){

        log.info(msg);
    }

    /**
     * SLF4J fills each {} placeholder in msg with the arguments in order.
     */
    public static void info(final String msg, final Object arg1){

        log.info(msg, arg1);
    }

    public static void info(final String msg, final Object arg1, final Object arg2){

        log.info(msg, arg1, arg2);
    }

    public static void info(final String msg, final Object... args){

        // Fixed-arity overloads take precedence, so this varargs form is chosen only when three or
        // more arguments are passed.
        log.info(msg, args);
    }

}
