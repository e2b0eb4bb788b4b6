package com.pelvetra.intelligentcouplet.message.model;

import java.util.List;

/**
 * One filter of a message menu page (from the menu's conditionInfo): the field it sets, its
 * options, and the value used when no option is chosen.
 */
public class MessageFilter {
    private String name;
    private String key;
    private List<FilterOption> items;
    private String defaultValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<FilterOption> getItems() {
        return items;
    }

    public void setItems(List<FilterOption> items) {
        this.items = items;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The value of the chosen option, else the default value. */
    public String getValue() {
        if (items != null) {
            for (FilterOption option : items) {
                if (option.isSelected()) {
                    return option.getValue();
                }
            }
        }
        return defaultValue;
    }

    /** Chooses one option; the others are unchosen. */
    public void select(FilterOption selected) {
        if (items != null) {
            for (FilterOption option : items) {
                option.setSelected(option == selected);
            }
        }
    }

    /** Back to the option holding the default value. */
    public void reset() {
        if (items != null) {
            for (FilterOption option : items) {
                option.setSelected(option.getValue() == null ? defaultValue == null : option.getValue().equals(defaultValue));
            }
        }
    }

    public static class FilterOption {
        private String name;
        private String value;
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
