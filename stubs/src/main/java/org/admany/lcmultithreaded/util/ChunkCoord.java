// Stand-in for LC Multithreaded's ChunkCoord: a chunk of a dimension.
package org.admany.lcmultithreaded.util;

public record ChunkCoord(String dimension, int x, int z) {
}
