class TypeOrdinalMap {

    static final int[] $SwitchMap$ResourceType = new int[ResourceType.values().length];

    static {
        try {
            $SwitchMap$ResourceType[ResourceType.TABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ResourceType[ResourceType.FRM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ResourceType[ResourceType.DELETED_TABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ResourceType[ResourceType.IBD_INDEX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ResourceType[ResourceType.PAGE_FILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ResourceType[ResourceType.IBD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ResourceType[ResourceType.PROJECT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ResourceType[ResourceType.SCHEMA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$ResourceType[ResourceType.DELETED_SCHEMA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
