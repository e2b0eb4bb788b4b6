// Stand-in for the sectioned RecyclerView adapter library (not served by any registry): a section
// that is always in its loaded state.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
