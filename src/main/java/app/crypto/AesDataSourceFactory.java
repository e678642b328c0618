package app.crypto;

public final class AesDataSourceFactory implements DataSourceFactory {

    public final q4.d_2.a_2 upstreamFactory;

    /**
     * @param upstreamFactory 上游数据源的工厂，用来获取数据源
     */
    public AesDataSourceFactory(q4.d_2.a_2 upstreamFactory) {
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public final q4.d_2 createDataSource() {
        // Returns the upstream source as it is, with no extra wrapping.
        return upstreamFactory.a();
    }
}
