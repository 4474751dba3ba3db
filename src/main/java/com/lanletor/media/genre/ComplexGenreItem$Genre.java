/*
 * Parcelable value holding a genre's numeric id and name. It is used as the genre part of
 * ComplexGenreItem. writeToParcel and the Parcel constructor must keep the same field order, a
 * long and then a string.
 */
package com.lanletor.media.genre;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GenreParcelCreator;
import unnamed.BaseState;

public class ComplexGenreItem$Genre extends BaseState
  implements Parcelable
{
  public static final Parcelable.Creator<ComplexGenreItem$Genre> CREATOR = new GenreParcelCreator();
  /**
   * Both constructors overwrite these defaults, so they only show through if a subclass skips
   * them.
   */
  public long genreId = -1L;
  public String genreName = "";

  public ComplexGenreItem$Genre(long id, String name)
  {
    this.genreId = id;
    this.genreName = name;
  }

  public ComplexGenreItem$Genre(Parcel parcel)
  {
    this.genreId = parcel.readLong();
    // Reads in the same order writeToParcel writes. Changing either side alone would misread the
    // parcel.
    this.genreName = parcel.readString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public String toString()
  {
    // For example, id 5 and name "Rock" give "Genre ID = 5 - Genre Name: Rock".
    return String.format("Genre ID = %d - Genre Name: %s", new Object[] { Long.valueOf(this.genreId), this.genreName });
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeLong(this.genreId);
    parcel.writeString(this.genreName);
  }
}
