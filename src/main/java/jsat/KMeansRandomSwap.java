/*
 * For each cluster count from 2 to 19, fills a data set with N random D-dimensional dense vectors
 * and clusters it maxSteps times with Hamerly k-means. After each clustering it records, for every
 * pair of points, 1 if they share a cluster and 0 otherwise. It then prints 1/k beside the mean
 * and standard deviation of those records.
 */
package jsat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jsat.classifiers.CategoricalData;
import jsat.classifiers.DataPoint;
import jsat.clustering.kmeans.HamerlyKMeans;
import jsat.linear.DenseVector;
import jsat.linear.Vec;
import jsat.math.OnLineStatistics;
import jsat.utils.random.XORWOW;

public class KMeansRandomSwap
{
	public static void main(String... args)
	{
		XORWOW cutRand = new XORWOW();
		ExecutorService threadPool = Executors.newCachedThreadPool();
		HamerlyKMeans kmeans = new HamerlyKMeans();
		int N = 100000;
		int D = 2000;
		int maxSteps = 400;
		
		for(int k_pts = 2; k_pts < 20; k_pts++)
		{
			SimpleDataSet data = new SimpleDataSet(new CategoricalData[0], D);
			for(int i = 0; i < N; i++)
			{
				Vec v = DenseVector.random(D, cutRand);
				data.add(new DataPoint(v));
			}
			int[] clusterIDs = new int[N];
			OnLineStatistics breakRate = new OnLineStatistics();
			
			for(int i = 0; i < maxSteps; i++)
			{
				// The call fills clusterIDs with each point's cluster index, so the pair loop
				// below sees only this step's assignment.
				kmeans.cluster(data, k_pts, threadPool, clusterIDs);
				
				// Each unordered pair is visited once (kj > ki); N = 100000 gives N(N-1)/2 ≈
				// 5.0×10^9 records per step.
				for(int ki = 0; ki < N; ki++)
					for(int kj = ki+1; kj < N; kj++)
						if(clusterIDs[ki] == clusterIDs[kj])//remained in the same cluster, record
							breakRate.add(1.0);
						else//different clusters!
							breakRate.add(0.0);
			}
			
			// For k = 4 the line starts with 0.25.
			System.out.println(1.0/k_pts + ", " + breakRate.getMean() + "(" + breakRate.getStandardDeviation() + ")");
		}
		
		threadPool.shutdownNow();
	}
}
