/*
 * Wraps the consumer list sent under "grouplist" with the inherited status fields. A static
 * helper, reached through the companion field, pulls the usable codes out of a Consumer list.
 */
package app.model;

import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class ConsumerGroupResponse extends BaseResponse {
    public static final Companion companion = new Companion(null);
    @SerializedName("grouplist")
    private List<Consumer> groupList;

    public final List<Consumer> getGroupList() {
        return this.groupList;
    }

    /**
     * Same rule as PayDetailsResponse: pending means error flag 2, which isSuccess also treats as a
     * success.
     */
    public final boolean isPendingStatus() {
        return getErrorFlag() == 2;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Keeps every code that is neither null nor empty, in input order and with duplicates:
         * codes "A1", "", null, "A1" give ["A1", "A1"]. An empty input gives an empty list, and a
         * null list throws.
         */
        public final List<String> getCusCodes(List<Consumer> consumerList) {
            Intrinsics.checkNotNullParameter(consumerList, "consumerList");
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
