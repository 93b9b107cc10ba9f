package app.compass;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public final class SectionViewModel extends ViewModel {
    /**
     * Starts empty. BissKeyFragment and SatInfoFragment pass it their "section_number" argument in
     * onCreate, or 1 when they have no arguments.
     */
    public final MutableLiveData<Integer> index = new MutableLiveData<>();

    public SectionViewModel() {
        // Registers the index as the source of a mapped mediator; the mediator itself is not kept.
        Transformations.map(index, section -> "Hello world from section: " + section);
    }
}
