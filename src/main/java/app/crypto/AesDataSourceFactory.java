/*
 * Hands out data sources for ExoPlayer. createDataSource returns the upstream factory's source
 * unchanged.
 */
package app.crypto;

import com.google.android.exoplayer2.upstream.DataSource;

public final class AesDataSourceFactory implements DataSource.Factory {

    public final DataSource.Factory upstreamFactory;

    /**
     * @param upstreamFactory 上游数据源的工厂，用来获取数据源
     */
    public AesDataSourceFactory(DataSource.Factory upstreamFactory) {
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public final DataSource createDataSource() {
        return upstreamFactory.createDataSource();
    }
}
