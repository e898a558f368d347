package app.model;

import android.text.TextUtils;
import h5.c_2;
import x9.h_2;

import java.util.ArrayList;
import java.util.List;

public final class ConsumerGroupResponse extends BaseResponse {
    public static final Companion companion = new Companion(null);
    @c_2("grouplist")
    private List<Consumer> groupList;

    public final List<Consumer> getGroupList() {
        return this.groupList;
    }

    /**
     * Same rule as PayDetailsResponse: pending means error flag 2, which isError also treats as an
     * error.
     */
    public final boolean isPendingStatus() {
        return getErrorFlag() == 2;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(x9.f_2 marker) {
            this();
        }

        /**
         * Keeps input order and duplicates and skips null or empty codes. An empty input gives an
         * empty, modifiable list.
         */
        public final List<String> getCusCodes(List<Consumer> consumerList) {
            h_2.e(consumerList, "consumerList");
            List<String> list = new ArrayList<>();
            for (Consumer consume : consumerList) {
                if (!TextUtils.isEmpty(consume.getCusCode())) {
                    list.add(consume.getCusCode());
                }
            }
            return list;
        }
    }
}
