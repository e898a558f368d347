package com.galmelia.tangedco.services.models;

import app.model.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts that stand for consumers in pickers.
 */
public final class ConsumerLabels {

    private ConsumerLabels() {
    }

    /** One label per consumer, in list order: its consumer (service) number. */
    public static List<String> toLabels(List<Consumer> consumers) {
        List<String> labels = new ArrayList<>();
        for (Consumer consumer : consumers) {
            labels.add(consumer.getCusCode());
        }
        return labels;
    }
}
