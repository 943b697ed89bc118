package co.ixletro.joyapp.suggestions.utils;

import co.ixletro.joyapp.suggestions.model.Photo;

public class PhotoSignature {
  /**
   * Counts the set bits of A ^ B. x &= x - 1 clears the lowest set bit each pass. For example,
   * 0b1011 vs 0b0001 gives 0b1010, so 2. The result is always 0..64.
   */
  public static int hammingDistance(long A, long B){
    int result = 0;
    //For all bits in long: if bits in A & B are different, increment result
    for(long x = A ^ B; x != 0; x &= (x-1)){
      result++;
    }
    return result;
  }

  /**
   * Lower is more similar: 0 means identical perceptual hashes.
   */
  public static int computeContentSimilarity(Photo photo1, Photo photo2) {
    return hammingDistance(photo1.getPHash(), photo2.getPHash());
  }
}
