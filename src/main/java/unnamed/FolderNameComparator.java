package unnamed;

import com.lanletor.media.folder.Folder;

import java.util.Comparator;

/**
 * Orders folders by folderName, ignoring case. A null folderName throws during the sort.
 */
final class FolderNameComparator implements Comparator<Folder> {

    @Override
    public final int compare(final Folder object1, final Folder object2) {
        final Folder s1 = object1;
        final Folder s2 = object2;
        return s1.folderName.compareToIgnoreCase(s2.folderName);
    }
}
