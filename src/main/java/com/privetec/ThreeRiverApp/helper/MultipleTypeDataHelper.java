package com.privetec.ThreeRiverApp.helper;

/**
 * Rows of a list that mixes several view types (MyOrderAdapter: 1 title, 2 content, 3 footer).
 */
public class MultipleTypeDataHelper {

    /** One row: its view type and the object it shows. */
    public static class MultipleTypeData {
        private final int type;
        private final Object data;

        public MultipleTypeData(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public Object getData() {
            return data;
        }
    }
}
