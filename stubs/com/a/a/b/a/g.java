// Stand-in: the image loader's task order, named as in Universal Image Loader's QueueProcessingType.
package com.a.a.b.a;

public enum g {
	LIFO
}
