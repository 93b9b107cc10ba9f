package app.compass;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

public final class SectionViewModel extends ViewModel {
    /**
     * Starts empty. BissKeyFragment and SatInfoFragment pass it their "section_number" argument in
     * onCreate, or 1 when they have no arguments.
     */
    public final MutableLiveData<Integer> index = new MutableLiveData<>();

    public SectionViewModel() {
        // Registers the index as a source of a mapped mediator; the mediator itself is not kept.
        t0_2 mapper = new t0_2();
        MediatorLiveData mediator = new MediatorLiveData<>();
        k0_2 observer = new k0_2(mediator, mapper);
        MediatorLiveData.Source source = new MediatorLiveData.Source<>(index, observer);
        MediatorLiveData.Source existing = (MediatorLiveData.Source) mediator.l.c(index, source);
        if (existing != null && existing.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing == null && mediator.c > 0) {
            index.e(source);
        }
    }
}
