/**
 * Maps each listed ResourceType constant's ordinal to a case number from 1 to 9, for example TABLE
 * to 1 and DELETED_SCHEMA to 9. Slots for constants not listed stay 0. Each assignment has its own
 * try, so a constant missing at run time raises NoSuchFieldError. That skips only its own slot
 * rather than failing class initialization.
 */
class TypeOrdinalMap {

    static final int[] CASE_NUMBERS = new int[ResourceType.values().length];

    static {
        try {
            CASE_NUMBERS[ResourceType.TABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_NUMBERS[ResourceType.FRM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_NUMBERS[ResourceType.DELETED_TABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_NUMBERS[ResourceType.IBD_INDEX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_NUMBERS[ResourceType.PAGE_FILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_NUMBERS[ResourceType.IBD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_NUMBERS[ResourceType.PROJECT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_NUMBERS[ResourceType.SCHEMA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_NUMBERS[ResourceType.DELETED_SCHEMA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
