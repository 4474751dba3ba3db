package unnamed;

import com.lanletor.media.model.Folder;

import java.util.Comparator;

/**
 * Orders folders by name, ignoring case. A null name throws during the sort.
 */
final class FolderNameComparator implements Comparator<Folder> {

    @Override
    public final int compare(final Folder object1, final Folder object2) {
        final Folder s1 = object1;
        final Folder s2 = object2;
        return s1.name.compareToIgnoreCase(s2.name);
    }
}
