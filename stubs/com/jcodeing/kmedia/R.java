// Stand-in for kmedia's generated R: the control-layer part ids the code names. As in any Android
// build, a library's id has the app's value, so each is the app's R.id (see res/values/ids_kmedia.xml).
package com.jcodeing.kmedia;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int k_ctrl_layer_part_bottom = com.example.pklibrary.R.id.k_ctrl_layer_part_bottom;
        public static final int k_ctrl_layer_part_buffer = com.example.pklibrary.R.id.k_ctrl_layer_part_buffer;
        public static final int k_ctrl_layer_part_left = com.example.pklibrary.R.id.k_ctrl_layer_part_left;
        public static final int k_ctrl_layer_part_middle = com.example.pklibrary.R.id.k_ctrl_layer_part_middle;
        public static final int k_ctrl_layer_part_right = com.example.pklibrary.R.id.k_ctrl_layer_part_right;
        public static final int k_ctrl_layer_part_tips_tv = com.example.pklibrary.R.id.k_ctrl_layer_part_tips_tv;
        public static final int k_ctrl_layer_part_top = com.example.pklibrary.R.id.k_ctrl_layer_part_top;
        public static final int part_bottom_container = com.example.pklibrary.R.id.part_bottom_container;
        public static final int part_buffer = com.example.pklibrary.R.id.part_buffer;
        public static final int part_left_container = com.example.pklibrary.R.id.part_left_container;
        public static final int part_right_container = com.example.pklibrary.R.id.part_right_container;
        public static final int part_tips_tv = com.example.pklibrary.R.id.part_tips_tv;
        public static final int part_top_container = com.example.pklibrary.R.id.part_top_container;
    }
}
